package pro.talriro.cleaner.process_manager.domain.interactor

/**
 * This interface is responsible for killing running processes
 */
public interface KillApps {

    /**
     * @param[packages] The list of package names (*String*) of processes that should be ignored
     * while killing all others
     */
    suspend fun exec(packages: List<String>)
}
