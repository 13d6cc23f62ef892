/*
 * Uses reflection to check that each int constant in R's nested classes has 0x7f as its top byte,
 * a type byte owned by one class, and a unique value.
 */
package com.ralnerex.science12222;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsShareOneTypeBytePerClassAndNeverRepeat() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // putIfAbsent returns the earlier owner, or null on first sight, so 0x7f020001
                // keys on 0x02 and fails if another class claimed 0x02.
                String owner = typeOwner.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " in " + owner + "'s range", owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats", seen.add(id));
            }
        }
        // Equal counts also require every nested class to declare at least one field.
        assertEquals(R.class.getDeclaredClasses().length, typeOwner.size());
    }
}
