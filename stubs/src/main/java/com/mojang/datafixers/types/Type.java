// Stand-in for DFU's Type (type only).
package com.mojang.datafixers.types;
public abstract class Type<A> {}
