/* Stand-in for the host adapter framework's service registry: it serves the logger service. */
package oracle.tip.tools.ide.adapters.cloud.api.service;

public class ServiceRegistry {
    private final LoggerService loggerService = new LoggerService();

    public Object getService(Class<?> serviceClass) {
        return LoggerService.class.equals(serviceClass) ? loggerService : null;
    }
}
