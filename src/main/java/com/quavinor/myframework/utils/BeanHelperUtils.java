package com.quavinor.myframework.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a request bean into request parameters.
 */
public class BeanHelperUtils {

    private BeanHelperUtils() {
    }

    /**
     * Maps each field name of the bean to its value: the bean's own fields first, then those of
     * its superclasses. Static and compiler-made fields are left out, and so are fields that hold
     * null, so every value in the map can be turned into text. A null bean gives an empty map.
     * For example new VersionRequest("1.0", 1, 0) gives {appVersion=1.0, typeApp=1, typeSys=0}.
     */
    public static Map<String, Object> convertBeanToMap(Object bean) throws IllegalAccessException {
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> clazz = bean.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            }
        }
        return map;
    }
}
