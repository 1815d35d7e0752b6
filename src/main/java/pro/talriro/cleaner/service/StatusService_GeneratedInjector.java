/*
 * Declares the method that injects members into a StatusService.
 */
package pro.talriro.cleaner.service;

public interface StatusService_GeneratedInjector {
  void injectStatusService(StatusService statusService);
}
