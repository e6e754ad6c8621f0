/*
 * Stand-in for the JMS server's JNDI client. It checks the t3 provider URL and the credentials
 * against the stand-in admin server, with the same read as WLSJMSDataAccessUtil, and gives an
 * empty context that can only be closed.
 */
package weblogic.jndi;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSDestinationType;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSJMSDataAccessUtil;

public class WLInitialContextFactory implements InitialContextFactory {

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        Object url = environment.get(Context.PROVIDER_URL);
        Matcher matcher = Pattern.compile("t3://([^:/]+):(\\d+)/?").matcher(String.valueOf(url));
        if (!matcher.matches()) {
            throw new NamingException("Not a t3 provider URL: " + url);
        }
        try {
            WLSJMSDataAccessUtil.getJMSDestinations("t3", matcher.group(1), matcher.group(2),
                (String) environment.get(Context.SECURITY_PRINCIPAL),
                (String) environment.get(Context.SECURITY_CREDENTIALS), WLSDestinationType.ALL);
        } catch (Exception e) {
            NamingException failure = new NamingException(e.toString());
            failure.setRootCause(e);
            throw failure;
        }
        return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
            (proxy, method, args) -> {
                if ("close".equals(method.getName())) {
                    return null;
                }
                throw new OperationNotSupportedException("Empty context: " + method.getName());
            });
    }
}
