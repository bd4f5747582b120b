package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;

/**
 * One entry of the server's hot-fix list, handed as it came to a HotFixCallback.
 */
@Keep
public class HotFix {
}
