/*
 * The example: it does the host framework's part, no more. It connects to a JMS admin server,
 * walks the wizard pages as a user would, then generates the runtime artifacts and activates.
 * Arguments: adminHost adminPort user password Queue|Topic destinationJndiName inbound|outbound
 */
package standin;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.cloud.adapter.jms.pages.JmsCloudAdapterProvider;
import oracle.cloud.adapter.jms.plugin.JmsCloudApplicationAdapterFactory;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.InstructionsObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class HostExample {

    public static void main(String[] args) throws Exception {
        AdapterPluginContext context = new AdapterPluginContext("jms", "JmsEndpoint");
        context.setContextObject("UIIsInbound", "inbound".equals(args[6]));
        CloudApplicationAdapter adapter = new JmsCloudApplicationAdapterFactory().createAdapter(context);
        CloudConnection connection = adapter.getConnection();
        Properties properties = connection.getConnectionProperties();
        properties.setProperty("Host", args[0]);
        properties.setProperty("Port", args[1]);
        properties.setProperty("username", args[2]);
        properties.setProperty("password", args[3]);
        context.setContextObject("connectionProperties", properties);
        context.setContextObject("newConnectionProperties", properties);
        connection.getAuthenticationScheme();
        PingStatus status = connection.ping();
        System.out.println("Test connection: " + (status.isSuccess() ? "succeeded" : status.getCause().getMessage()));
        if (!status.isSuccess()) {
            System.exit(1);
        }

        ICloudAdapterUIBinding binding =
            new JmsCloudAdapterProvider().getCloudAdapterUIBinding(new CloudAdapterFilter(context, null), Locale.ENGLISH);
        System.out.println("Wizard: " + binding.getWizardTitle());
        LinkedHashMap<String, ICloudAdapterPage> pages = binding.getEditPages(null);
        for (ICloudAdapterPage page : pages.values()) {
            LinkedList<EditField> fields = page.getPageEditFields();
            String changed = null;
            if ("JmsWelcomePageId".equals(page.getPageId())) {
                set(fields, "referenceName", "JmsEndpoint");
                set(fields, changed = "JmsComponent", args[4]);
            } else if ("JmsConfigurePageId".equals(page.getPageId())) {
                set(fields, changed = "DestinationName", args[5]);
            }
            CloudAdapterPageState state = changed == null ? null : page.getUpdatedEditPages(pages, fields, changed);
            System.out.println("\n== " + page.getPageTitle());
            for (EditField field : fields) {
                print(field);
            }
            LinkedHashMap<String, UIError[]> errors = page.validatePage(pages, fields);
            for (UIError[] pageErrors : errors == null ? new UIError[0][] : errors.values().toArray(new UIError[0][])) {
                for (UIError error : pageErrors) {
                    System.out.println("  error: " + error.getMessage());
                }
            }
            for (UIError error : state == null || state.getUiErrors() == null ? new UIError[0] : state.getUiErrors()) {
                System.out.println("  error: " + error.getMessage());
            }
            page.updateBackEndModel(pages, fields);
        }

        System.out.println("\n== Generated artifacts");
        for (String artifact : adapter.getRuntimeMetadataGenerator().generateMetadata()) {
            System.out.println(artifact);
        }
        ((HandlesActivation) adapter).handleActivation(context);
        System.out.println("FactoryProperties after activation: " + properties.getProperty("FactoryProperties"));
    }

    private static void set(LinkedList<EditField> fields, String name, String value) {
        UIObject object = EditField.getObjectMap(fields.toArray(new EditField[0])).get(name);
        if (object instanceof SelectObject) {
            ((SelectObject) object).setSelectedValue(value);
        } else {
            ((TextBoxObject) object).setValue(value);
        }
    }

    private static void print(EditField field) {
        UIObject object = field.getObject();
        if (object instanceof ISeparatorObject) {
            System.out.println("  ----");
            return;
        } else if (object instanceof InstructionsObject) {
            System.out.println("  " + ((InstructionsObject) object).getHeading() + ":");
            for (String step : ((InstructionsObject) object).getInstructions()) {
                System.out.println("    - " + step);
            }
            return;
        }
        Map<String, UIObject> objects = Map.of(field.getName(), object);
        String line = "  " + field.getName() + " [" + field.getLabel() + "]: " + UIFactory.getStringValue(objects, field.getName());
        if (object instanceof SelectObject) {
            line += "  (choices: " + String.join(", ", ((SelectObject) object).getValues()) + ")";
        }
        System.out.println(line);
    }
}
