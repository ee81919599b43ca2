/*
 * Empty module type that the component builder accepts and ignores.
 */
package com.valvolia.maven.di.module;

public final class LegacyModuleB {
}
