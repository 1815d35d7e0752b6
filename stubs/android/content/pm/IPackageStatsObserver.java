// Stand-in for the hidden Android framework interface android.content.pm.IPackageStatsObserver,
// which the public SDK does not expose: only so the pre-Android-8 app-size path
// (AppsRepositoryImpl.getAppSizeForLowerO) compiles. On a device the framework's own class is used.
package android.content.pm;

public interface IPackageStatsObserver {

    void onGetStatsCompleted(PackageStats pStats, boolean succeeded);

    abstract class Stub implements IPackageStatsObserver {
    }
}
