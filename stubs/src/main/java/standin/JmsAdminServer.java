/*
 * Stand-in for the JMS admin server that the plug-in reaches over t3. It serves the lines of a
 * domain file over HTTP at /domain, behind Basic authentication, on the loopback address. Domain
 * file: one object a line, type|module|name|jndiName|distributed|redeliveryLimit|targetHost:port,
 * type Queue, Topic or ConnectionFactory (a factory line has the first four fields); # starts a
 * comment.
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

public class JmsAdminServer {

    /** Starts the server; port 0 takes a free port, which the returned server's address tells. */
    public static HttpServer start(int port, String user, String password, Path domainFile) throws IOException {
        byte[] domain = Files.readAllBytes(domainFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/domain", exchange -> {
            exchange.sendResponseHeaders(200, domain.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(domain);
            }
        }).setAuthenticator(new BasicAuthenticator("jms") {
            @Override
            public boolean checkCredentials(String givenUser, String givenPassword) {
                return user.equals(givenUser) && password.equals(givenPassword);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: port, user, password, domain file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], Paths.get(args[3]));
        System.out.println("JMS admin server stand-in on " + server.getAddress().getHostString() + ":"
            + server.getAddress().getPort() + ", serving " + args[3]);
    }
}
