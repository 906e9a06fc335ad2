// Stand-in for Mojang's VertexSorting: quad order (nothing is sorted).
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
    VertexSorting DISTANCE_TO_ORIGIN = new VertexSorting() {}, ORTHOGRAPHIC_Z = new VertexSorting() {};
}
