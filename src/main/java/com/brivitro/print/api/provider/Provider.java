/*
 * Single-method factory; each provider in this package returns a newly built OkHttpClient from it.
 */
package com.brivitro.print.api.provider;

public interface Provider<T> {
    T provider();
}
