// Stands in for the address picker library's province entity; only its name is kept.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
