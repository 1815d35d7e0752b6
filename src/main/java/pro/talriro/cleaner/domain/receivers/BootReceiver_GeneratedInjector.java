/*
 * Declares one method that accepts a BootReceiver instance for injection.
 */
package pro.talriro.cleaner.domain.receivers;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);

}
