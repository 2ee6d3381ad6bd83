/*
 * Part of the stand-in for firebase-database (not served): turns objects into the plain values the
 * in-memory tree stores (Map, List, String, Long, Double, Boolean) and plain values back into the
 * classes the callers ask for, by their JavaBean properties, as the Firebase SDKs do.
 */
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ValueMapper {
    private ValueMapper() {
    }

    /** An object as plain values: maps, lists, strings, longs, doubles, booleans. */
    public static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Characters become one-letter strings here, while the SDK's mapper refuses to serialize a
        // Character and asks for a String.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Every key is turned into a string with String.valueOf, so a map keyed by numbers or
            // enums is written without complaint, whereas the SDK refuses maps whose keys are not
            // strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object plain = toPlain(e.getValue());
                if (plain != null) {
                    out.put(String.valueOf(e.getKey()), plain);
                }
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                out.add(toPlain(item));
            }
            return out;
        }
        // Arrays are written as lists here; the SDK refuses to serialize arrays and asks for
        // lists.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                out.add(toPlain(Array.get(value, i)));
            }
            return out;
        }
        // Getters and public fields are read without looking at annotations, so the SDK's Exclude
        // and PropertyName annotations have no effect in this stub.
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = propertyOfGetter(m);
            if (name == null) {
                continue;
            }
            try {
                Object plain = toPlain(m.invoke(value));
                if (plain != null) {
                    out.put(name, plain);
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to read property " + name + " of " + value.getClass(), e);
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !out.containsKey(f.getName())) {
                try {
                    Object plain = toPlain(f.get(value));
                    if (plain != null) {
                        out.put(f.getName(), plain);
                    }
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Failed to read field " + f.getName(), e);
                }
            }
        }
        return out;
    }

    /** Plain values as an instance of type, or null for null. */
    @SuppressWarnings("unchecked")
    public static <T> T fromPlain(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            if (value instanceof Map || value instanceof List) {
                throw new DatabaseException("Can't convert a " + value.getClass().getSimpleName() + " to String");
            }
            // Any scalar is turned into a string with toString, so a stored number or boolean
            // reads as its text; the SDK fails when a value that is not a string is read into a
            // String.
            return value.toString();
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw new DatabaseException("Can't convert " + value + " to boolean");
        }
        if (Number.class.isAssignableFrom(box(raw))) {
            return toNumber(value, box(raw));
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value.toString())) {
                    return constant;
                }
            }
            throw new DatabaseException("No enum constant " + value + " in " + raw.getName());
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = raw.isInterface() ? new HashMap<>() : newInstance(raw);
            for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return out;
        }
        if (List.class.isAssignableFrom(raw) || Collection.class == raw) {
            Type itemType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            for (Object item : asList(value)) {
                out.add(convert(item, itemType));
            }
            return out;
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + raw.getName());
        }
        Object bean = newInstance(raw);
        for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
            setProperty(bean, e.getKey(), e.getValue());
        }
        return bean;
    }

    private static void setProperty(Object bean, String name, Object value) {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                try {
                    m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Failed to set property " + name, e);
                }
            }
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers())) {
                    break;
                }
                f.setAccessible(true);
                f.set(bean, convert(value, f.getGenericType()));
                return;
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Failed to set field " + name, e);
            }
        }
        // properties the class doesn't have are left out, as the SDK does
    }

    private static String propertyOfGetter(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
            return null;
        }
        String n = m.getName();
        String base;
        if (n.startsWith("get") && n.length() > 3) {
            base = n.substring(3);
        } else if (n.startsWith("is") && n.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            base = n.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(base.charAt(0)) + base.substring(1);
    }

    private static Object toNumber(Object value, Class<?> boxed) {
        Number n;
        if (value instanceof Number) {
            n = (Number) value;
        } else {
            throw new DatabaseException("Can't convert " + value + " to " + boxed.getSimpleName());
        }
        // The narrowing conversions keep only the low bits of out-of-range values or cut off
        // fractions without a word, while the SDK throws when a value lies outside the 32-bit
        // integer range.
        if (boxed == Integer.class) return n.intValue();
        if (boxed == Long.class) return n.longValue();
        if (boxed == Double.class) return n.doubleValue();
        if (boxed == Float.class) return n.floatValue();
        if (boxed == Short.class) return n.shortValue();
        if (boxed == Byte.class) return n.byteValue();
        return n;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        if (value instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    out.put(String.valueOf(i), list.get(i));
                }
            }
            return out;
        }
        throw new DatabaseException("Expected a map, got " + value.getClass().getSimpleName());
    }

    private static List<?> asList(Object value) {
        if (value instanceof List) {
            return (List<?>) value;
        }
        if (value instanceof Map) {
            return new ArrayList<>(((Map<?, ?>) value).values());
        }
        throw new DatabaseException("Expected a list, got " + value.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<?> raw) {
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            return (T) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " has no no-argument constructor", e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return List.class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                Type arg = args[index];
                if (arg instanceof java.lang.reflect.WildcardType) {
                    return ((java.lang.reflect.WildcardType) arg).getUpperBounds()[0];
                }
                return arg;
            }
        }
        return Object.class;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == boolean.class) return Boolean.class;
        return Character.class;
    }
}
