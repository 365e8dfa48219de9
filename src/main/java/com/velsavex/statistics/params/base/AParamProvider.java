package com.velsavex.statistics.params.base;

/**
 * Base of the library's param providers.
 */
public abstract class AParamProvider implements ParamProvider {
}
