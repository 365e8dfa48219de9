package com.velsavex.statistics.params.base;

import java.util.Map;

/**
 * Adds its fields to the params of a request and returns the same map.
 */
public interface ParamProvider {
    /**
     * Must return the map it was given, so that calls can be chained.
     */
    Map<String, Object> apply(Map<String, Object> data);
}
