package com.talrimex.telenormywallet;

/**
 * Builds the {@link ModelLoader} for a model and data class; handed to each
 * {@link DataFetcher} (loader factory) so a loader can delegate to another.
 */
public interface MultiModelLoaderFactory {
    <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
