/*
 * Checks two lifecycle pieces. The first is a factory built from per-class initializers: it hands
 * the CreationExtras given to create to the matching lambda and throws for a class with no
 * initializer. The second is MutableCreationExtras, whose copy constructor takes another map's
 * entries without writing later sets back into it.
 */
package androidx.lifecycle.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;

import kotlin.jvm.JvmClassMappingKt;

public class InitializerViewModelFactoryTest {
    static class Counter extends ViewModel {
        /**
         * Keeps what the initializer read from the extras, so the test can see the value arrived.
         */
        final Object seen;
        Counter(Object seen) { this.seen = seen; }
    }
    static class Other extends ViewModel {}

    /**
     * Each anonymous subclass is a distinct key object, so NAME and CITY never share an entry
     * though both hold Strings.
     */
    private static final CreationExtras.Key<String> NAME = new CreationExtras.Key<String>() {};
    private static final CreationExtras.Key<String> CITY = new CreationExtras.Key<String>() {};

    @Test
    public void builderFactoryCreatesTheMatchingViewModelAndRefusesOthers() {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        // The lambda reads NAME from the extras given to create, so the result depends on the call
        // rather than on the builder.
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(Counter.class), extras -> new Counter(extras.get(NAME)));
        ViewModelProvider.Factory factory = builder.build();
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(NAME, "asha");

        assertEquals("asha", factory.create(Counter.class, extras).seen);
        // Other has no initializer, so create throws, naming the class.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> factory.create(Other.class, extras));
        assertEquals("No initializer set for given class " + Other.class.getName(), error.getMessage());
    }

    @Test
    public void mutableExtrasKeepTheSeededValuesAndLaterSets() {
        MutableCreationExtras seed = new MutableCreationExtras();
        seed.set(NAME, "asha");
        MutableCreationExtras extras = new MutableCreationExtras(seed);
        extras.set(CITY, "Pune");
        // Overwrites NAME only in the copy; the seed keeps asha, as the last assertions check.
        extras.set(NAME, "ravi");

        assertEquals("ravi", extras.get(NAME));
        assertEquals("Pune", extras.get(CITY));
        assertEquals("asha", seed.get(NAME));
        assertNull(seed.get(CITY));
    }
}
