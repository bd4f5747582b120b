package com.brivitro.framework.upgrade.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The gray-release tags sent with a version query (UpgradeRequest.tag).
 */
public class GrayScale {

    private final Map<String, String> tags = new HashMap<>();

    public Map<String, String> toMap() {
        return new HashMap<>(tags);
    }
}
