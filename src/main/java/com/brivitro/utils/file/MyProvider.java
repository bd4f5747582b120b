package com.brivitro.utils.file;

import androidx.core.content.FileProvider;

/**
 * <pre>
 *     desc   : 自定义fileProvider类
 * </pre>
 */

public class MyProvider extends FileProvider {
}
