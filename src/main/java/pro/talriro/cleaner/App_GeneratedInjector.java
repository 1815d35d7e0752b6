/*
 * Single injection method for App; SingletonC implements it to fill App's fields.
 */
package pro.talriro.cleaner;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
