/*
 * Checks by reflection that every field in each of R's ten nested classes has top byte 0x7f and
 * that class's own second byte, with no second byte or value repeated.
 */
package com.quatavia.witic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheirTypeRanges() throws Exception {
        Set<Integer> typeBytes = new HashSet<Integer>();
        Set<Integer> ids = new HashSet<Integer>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(10, types.length);
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            // Uses bits 16 to 23 of the first field as the class's byte; for example 0x7f030005
            // gives 0x03. A class with no fields would throw here.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue("type byte shared: " + type.getSimpleName(), typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, (id >>> 16) & 0xff);
                // The set spans all classes, so the same value in two classes also fails.
                assertTrue("id repeats: " + name, ids.add(id));
            }
        }
    }
}
