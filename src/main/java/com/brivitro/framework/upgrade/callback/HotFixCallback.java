package com.brivitro.framework.upgrade.callback;

import com.brivitro.framework.upgrade.entity.HotFix;

import java.util.List;

/**
 * 热修复回调
 */
public interface HotFixCallback {
    /**
     * @param hotFixList 当前需要的热修复列表
     */
    public void onHotFixes(final List<HotFix> hotFixList);
}
