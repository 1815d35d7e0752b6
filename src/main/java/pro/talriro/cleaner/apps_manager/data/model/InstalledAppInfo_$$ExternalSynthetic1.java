/*
 * An empty public class that declares no fields, methods or explicit constructors.
 */
package pro.talriro.cleaner.apps_manager.data.model;

public class InstalledAppInfo_$$ExternalSynthetic1 {
}
