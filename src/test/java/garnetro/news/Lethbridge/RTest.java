/*
 * Reads the generated R id constants by reflection and checks their bit layout, then checks that
 * the AdsAttrs index constants select the matching attr ids.
 */
package garnetro.news.Lethbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasThePackageByteAndATypeByteOfItsOwn() throws Exception {
        Class<?>[] types = { R.attr.class, R.drawable.class, R.integer.class, R.mipmap.class,
                R.string.class, R.style.class, R.xml.class };
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : types) {
            Set<Integer> own = new HashSet<>();
            // A field that cannot be read as a static int throws here, which fails the test.
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // Bits 16 to 23 give the type byte, so 0x7f030001 yields 0x03.
                own.add((id >> 16) & 0xff);
                assertTrue("duplicate id " + field.getName(), ids.add(id));
            }
            assertEquals(type.getSimpleName(), 1, own.size());
            // Because own holds exactly one byte here, addAll returns false only when another
            // class already used that byte.
            assertTrue("type byte shared by " + type.getSimpleName(), typeBytes.addAll(own));
        }
    }

    @Test
    public void adsAttrsIndexesPickTheirAttrs() {
        // Reordering the array without updating its index constants makes these assertions fail.
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }
}
