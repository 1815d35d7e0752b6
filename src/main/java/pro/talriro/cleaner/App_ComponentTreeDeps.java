/*
 * Empty final class with no fields, methods or constructors declared.
 */
package pro.talriro.cleaner;

public final class App_ComponentTreeDeps {
}
