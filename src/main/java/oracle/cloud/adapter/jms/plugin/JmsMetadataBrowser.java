/*
 * Builds the adapter's design-time operation model for one JMS endpoint: a single operation,
 * produce or consume, whose request parameter is typed either by a chosen schema element or by a
 * built-in base64 body. The methods share state through the plugin context, reading "UIIsInbound",
 * "elementNameRequest", "cloudDataObjectReferenceRequest" and "_ui_ModelBuilder".
 * setRequestParametersOnOperationNode is the entry point: it clears the node's parameters, then
 * one updateModelWith method fetches the operation through getOperationNode and adds a parameter.
 * After that it copies the result into the first existing operation mapping and sets its
 * opaque-schema property. No metadata parsers are supplied, and parseMetadata is empty.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cloud.adapter.jms.util.JmsAdapterConstants;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;

public class JmsMetadataBrowser extends AbstractMetadataBrowser {

	/**
	 * Stays null when the context has no service registry, so any use must check for null first.
	 */
	private LoggerService logger = null;
	protected AdapterPluginContext adapterPluginContext;
	public JmsMetadataBrowser(CloudConnection connection,
			AdapterPluginContext context) {
		super(connection, context);

		// Stores the connection in the shared context under "adapterConnection" before the rest of
		// the setup.
		context.setContextObject("adapterConnection", connection);

		if (context.getServiceRegistry() != null) {
			this.logger = (LoggerService) context.getServiceRegistry()
					.getService(LoggerService.class);
		}

		this.adapterPluginContext = context;

	}

	/**
	 * Returns the first model operation with this name; if there is none, it creates and registers
	 * one, so later calls with the same name find that node.
	 */
	@Override
	public CloudOperationNode getOperation(String operationName) {

		List<CloudOperationNode> operations = getModel().findOperations(
				operationName);
		return operations.size() > 0 ? operations.get(0)
				: getCloudOperationNode(operationName);
	}

	private CloudOperationNode getCloudOperationNode(String name) {
		CloudOperationNodeImpl opNode = new CloudOperationNodeImpl();
		opNode.setName(name);
		// New operations are always one-way, whether they are for produce or consume.
		opNode.setInvocationStyle(InvocationStyle.ONEWAY);
		// Registering the node in the model is what lets findOperations return it on the next
		// lookup.
		getModel().addOperation(opNode);
		return opNode;
	}

	@Override
	protected boolean filterByAPINodes() {
		return false;
	}

	/**
	 * A new empty list on every call; with no parsers and an empty parseMetadata, the model gets
	 * its content from the methods in this class.
	 */
	@Override
	protected List<MetadataParser> getMetadataParsers() {
		return new ArrayList<MetadataParser>();
	}

	@Override
	protected String getVersion() {

		return "1.0";
	}

	@Override
	protected void parseMetadata(MetadataParser parser,
			AdapterPluginContext context)
			throws CloudApplicationAdapterException {

	}

	/**
	 * A missing "UIIsInbound" entry counts as outbound, which gives PRODUCE; only a stored true
	 * gives CONSUME. A non-Boolean value would fail the cast.
	 */
	public CloudOperationNode getOperationNode() {
		boolean isInbound = false;
		CloudOperationNode opNode = null;

		Object obj = getContext().getContextObject("UIIsInbound");
		if (obj != null) {

			isInbound = ((Boolean) obj).booleanValue();
		}

		if (!(isInbound)) {
			opNode = getOperation(JmsAdapterConstants.PRODUCE);

		} else {
			opNode = getOperation(JmsAdapterConstants.CONSUME);

		}

		return opNode;
	}

	public void setRequestParametersOnOperationNode(CloudOperationNode opNode) {

		List<RequestParameter> requestParameters = opNode
				.getRequestParameters();

		// Empties the node's parameter list in place, removing from the front until it is empty.
		while (requestParameters.size() > 0)
			requestParameters.remove(0);

		String requestElementName = (String) getContext().getContextObject(
				"elementNameRequest");

		// A null or empty element name means no schema was chosen, so the body becomes the
		// built-in base64 type; any other name selects the schema path.
		if ((requestElementName == null) || ("".equals(requestElementName))) {
			updateModelWithNoSchema();

		} else {
			updateModelWithSchema(requestElementName);
		}

		
		// "_ui_ModelBuilder" must be present, since getExistingOperationMapping calls build() on
		// it.
		TransformationModelBuilder modelBuilder = (TransformationModelBuilder) getContext()
				.getContextObject("_ui_ModelBuilder");

		OperationMapping mapping = getExistingOperationMapping(modelBuilder);
		if (mapping != null) {

			List<RequestParameter> requestParametersData = mapping
					.getTargetOperation().getRequestParameters();

			// With no target parameters, the method returns without changing the mapping's type
			// mappings or properties.
			if (requestParametersData == null) {
				return;
			}

			// One TypeMapping per target request parameter, in the same order. For example, a
			// single "body" parameter gives a one-entry list.
			List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
			for (RequestParameter requestParameterData : requestParametersData) {
				TypeMapping typeMapping = new TypeMapping(
						requestParameterData.getDataType());
				typeMappings.add(typeMapping);
			}
			mapping.setRequestObjectMappings(typeMappings);
			
			// Mirrors the branch above: a named element sets OPAQUE_SCHEMA to "false", and a null
			// or empty name sets it to "true".
			if ((requestElementName != null)
					&& (!("".equals(requestElementName)))) {

				mapping.getOperationProperties().setProperty(
						JmsAdapterConstants.OPAQUE_SCHEMA, "false");
			}

			else {

				mapping.getOperationProperties().setProperty(
						JmsAdapterConstants.OPAQUE_SCHEMA, "true");
			}

		}

	}

	/**
	 * The element name must have an entry in the "cloudDataObjectReferenceRequest" map, because
	 * the reference it returns is used without a null check.
	 */
	public void updateModelWithSchema(String requestElementName) {
		CloudOperationNode opNode = getOperationNode();
		Map<String, CloudDataObjectReference> elementNameVsCloudObjectRefs = (Map) getContext()
				.getContextObject(
						"cloudDataObjectReferenceRequest");

		CloudDataObjectReference ref = elementNameVsCloudObjectRefs
				.get(requestElementName);

		getModel().addDataObjectReference(ref);

		RequestParameterImpl parameter = new RequestParameterImpl();
		// The schema parameter is marked as an array and gets no name, unlike the "body" parameter
		// of the no-schema path.
		parameter.setArray(true);

		// Named types are wrapped in a new anonymous node named after the reference's qualified
		// name; a type that is already anonymous is used directly.
		if (!ref.getDataObject().isAnonymous()) {

			CloudDataObjectNode newNode = createAnonymousTypeFromReference(ref);
			parameter.setDataType(newNode);
		} else {
			parameter.setDataType(ref.getDataObject());
		}

		opNode.getRequestParameters().add(parameter);
	}

	public void updateModelWithNoSchema() {
		CloudOperationNode opNode = getOperationNode();

		// The opaque path uses the built-in base64 type, registered in the model, for a parameter
		// named "body".
		CloudDataObjectNode dataObject = BuiltInTypes
				.getBuiltIn(BuiltInTypes.BASE64B_TYPE);
		getModel().addDataObject(dataObject);

		RequestParameterImpl param = new RequestParameterImpl();
		param.setName("body");
		param.setDataType(dataObject);

		opNode.getRequestParameters().add(param);
	}

	/**
	 * Copies the parent, category, data type and fields of the referenced object into a new node
	 * built with the constructor's final flag set to true. It records the qualified name under
	 * "anonymousTypeElement". The checked exception is rethrown as a RuntimeException.
	 */
	private CloudDataObjectNode createAnonymousTypeFromReference(
			CloudDataObjectReference ref) {
		CloudDataObjectNode newNode = null;
		try {
			CloudDataObjectNode dataObjectNode = ref.getDataObject();
			newNode = new CloudDataObjectNodeImpl(dataObjectNode.getParent(),
					ref.getQualifiedName(), dataObjectNode.getObjectCategory(),
					dataObjectNode.getDataType(), true);

			newNode.getNodeAttributes().put("anonymousTypeElement",
					ref.getQualifiedName());
			newNode.addFields(dataObjectNode.getFields());

		} catch (CloudApplicationAdapterException exp) {
			throw new RuntimeException(exp);
		}
		return newNode;
	}

	/**
	 * Builds a fresh model on every call and returns its first operation mapping, or null when
	 * there are none.
	 */
	public OperationMapping getExistingOperationMapping(
			TransformationModelBuilder modelBuilder) {
		TransformationModel model = modelBuilder.build();
		if (model.getOperationMappings().size() > 0) {
			return model.getOperationMappings().get(0);
		}
		return null;
	}

}
