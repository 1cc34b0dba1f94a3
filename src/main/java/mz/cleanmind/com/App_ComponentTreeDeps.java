/*
 * Declares an empty final class with no members, annotations or code.
 */
package mz.cleanmind.com;

public final class App_ComponentTreeDeps {
}
