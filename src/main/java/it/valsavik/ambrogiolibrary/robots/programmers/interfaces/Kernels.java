package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

/**
 * A programmer that loads programming kernels (the asset images, kernels/...) into a board's RAM.
 */
public interface Kernels {
}
