package androidx.lifecycle.viewmodel

/**
 * Implementation of [CreationExtras] that allows writing of values.
 * @param initialExtras [CreationExtras] to seed creation extras with
 */
public class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    /**
     * The new extras start with all entries of initialExtras. Later writes go only to this
     * instance's map.
     */
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Sets the value of the object be associated with the given key.
     * @param key The key with which the value be associated.
     * @param value The value to be associated with the key.
     */
    public fun <T> set(key: CreationExtras.Key<T>, value: T) {
        // Setting an existing key replaces its earlier value.
        map[key] = value
    }

    /**
     * Returns the value associated with the given key, or null when none was set.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }
}
