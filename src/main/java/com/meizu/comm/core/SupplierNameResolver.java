package com.meizu.comm.core;

/**
 * Splits a configured supplier name such as "GDT_Video#2" into its real name, the key the
 * factories look up ("GDT_Video"), and the qualifier after '#' ("2", or empty).
 */
public class SupplierNameResolver {

    private final String realName;

    private final String qualifier;

    public SupplierNameResolver(String name) {
        // Splits at the first '#'. For example, "A#B#C" gives real name "A" and qualifier "B#C",
        // and null gives null and "".
        int mark = name == null ? -1 : name.indexOf('#');
        this.realName = mark < 0 ? name : name.substring(0, mark);
        this.qualifier = mark < 0 ? "" : name.substring(mark + 1);
    }

    public String getRealName() {
        return realName;
    }

    public String getQualifier() {
        return qualifier;
    }
}
