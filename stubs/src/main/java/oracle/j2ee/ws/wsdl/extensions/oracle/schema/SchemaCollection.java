/* Stand-in for the host's schema collection type: empty, nothing here fills one. */
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

public class SchemaCollection {
}
