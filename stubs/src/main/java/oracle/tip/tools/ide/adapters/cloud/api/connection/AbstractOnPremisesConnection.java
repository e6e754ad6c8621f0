/*
 * Stand-in for the host adapter framework's on-premises connection. The agent that runs commands
 * beside the on-premises server is not rebuilt: sendCommandToAgent hands the command to this
 * connection's own remoteCall, as the agent would, and gives back its answer or its failure.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public abstract class AbstractOnPremisesConnection extends AbstractCloudConnection {
    private boolean cloudContext = true;

    protected AbstractOnPremisesConnection(String name) {
        // The name is the host's to show; nothing here reads it.
    }

    public boolean isCloudContext() {
        return cloudContext;
    }

    public void setCloudContext(boolean cloudContext) {
        this.cloudContext = cloudContext;
    }

    public abstract Object remoteCall(String command, Object input);

    protected Object sendCommandToAgent(String pluginId, String command, Object input) {
        // The agent runs apart from the cloud side, so what remoteCall changes on the connection
        // does not stay here.
        boolean cloud = cloudContext;
        try {
            return remoteCall(command, input);
        } catch (RuntimeException e) {
            return e;
        } finally {
            cloudContext = cloud;
        }
    }
}
