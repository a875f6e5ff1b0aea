/*
 * Groups entries into named buckets, each entry pairing a model class, a data class and a
 * ResourceDecoder. Queries walk the buckets in bucketOrder, and the entries within a bucket in
 * insertion order. bucketOrder starts as the order in which names were first used, and
 * setBucketPriority can rearrange it. Each public method synchronizes on the registry, so
 * reordering and queries never interleave.
 */
package app.registry;

import app.codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    private final List<String> bucketOrder = new ArrayList<>();
    private final Map<String, List<LoaderEntry<?, ?>>> buckets = new HashMap<>();

    /**
     * The name is appended to the order only on first use, so it appears once however many entries
     * it gets. The bucket list is created lazily as well.
     */
    private synchronized List<LoaderEntry<?, ?>> getOrCreateBucket(String name) {
        if (!bucketOrder.contains(name)) {
            bucketOrder.add(name);
        }
        List<LoaderEntry<?, ?>> bucket = buckets.get(name);
        if (bucket == null) {
            bucket = new ArrayList<>();
            buckets.put(name, bucket);
        }
        return bucket;
    }

    public synchronized <T, R> void addModelLoader(
            String modelLoaderClassName,
            ResourceDecoder<T, R> factory,
            Class<T> modelClass,
            Class<R> dataClass) {
        getOrCreateBucket(modelLoaderClassName)
                .add(new LoaderEntry<>(modelClass, dataClass, factory));
    }

    // Collects the factories of all matching entries, bucket by bucket in priority order.
    @SuppressWarnings({"rawtypes"})
    public synchronized <T, R> List<ResourceDecoder<T, R>> getModelLoaders(Class<T> modelClass,
                                                                           Class<R> dataClass) {

        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<LoaderEntry<?, ?>> loaders = buckets.get(bucket);
            // A name can be in the order with no list when setBucketPriority named a bucket that
            // never had an entry added.
            if (loaders == null) {
                continue;
            }
            for (LoaderEntry<?, ?> entry : loaders) {
                if (entry.handles(modelClass, dataClass)) {
                    // Safe because the model and data classes are checked in handles.
                    @SuppressWarnings("unchecked")
                    LoaderEntry<T, R> loaderEntry = (LoaderEntry<T, R>) entry;
                    result.add(loaderEntry.factory);
                }
            }
        }
        return result;
    }

    /**
     * Returns the data class of each matching entry once, in first-seen order. Matching entries
     * with data classes String, Integer and String give [String, Integer].
     */
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> modelClass,
            Class<R> dataClass) {

        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<LoaderEntry<?, ?>> loaders = buckets.get(bucket);
            if (loaders == null) {
                continue;
            }
            for (LoaderEntry<?, ?> entry : loaders) {
                if (entry.handles(modelClass, dataClass) && !result.contains(entry.dataClass)) {
                    // Avoid unchecked cast warning.
                    @SuppressWarnings("unchecked")
                    Class<R> dataClazz = (Class<R>) entry.dataClass;
                    result.add(dataClazz);
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the order with the priority names first, in list order, followed by the previously
     * known buckets not in that list, in their old order. Old order [a, b, c] with priority [c, x]
     * gives [c, x, a, b].
     */
    public synchronized void setBucketPriority(List<String> bucketPriorityList) {
        List<String> allBuckets = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : bucketPriorityList) {
            bucketOrder.add(bucket);
        }
        for (String previousBucket : allBuckets) {
            if (!bucketPriorityList.contains(previousBucket)) {
                bucketOrder.add(previousBucket);
            }
        }
    }

    private static class LoaderEntry<T, R> {
        final ResourceDecoder<T, R> factory;
        final Class<R> dataClass;
        private final Class<T> modelClass;

        public LoaderEntry(
                Class<T> modelClass, Class<R> dataClass, ResourceDecoder<T, R> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * Matches when the queried model class is this entry's model class or a subclass of it.
         * The entry's data class must also be the queried data class or a subclass. An entry for
         * (Object, String) handles a query for (File, CharSequence).
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return this.modelClass.isAssignableFrom(modelClass)
                    && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
