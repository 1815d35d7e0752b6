/*
 * Declares the single method through which ScCardNotificationActivity receives its injected
 * dependencies.
 */
package pro.talriro.cleaner.files.presentation.notification;

public interface ScCardNotificationActivity_GeneratedInjector {
  void injectScCardNotificationActivity(ScCardNotificationActivity scCardNotificationActivity);
}
