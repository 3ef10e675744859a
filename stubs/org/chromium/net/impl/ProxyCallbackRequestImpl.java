// Stand-in for Cronet's ProxyCallbackRequestImpl: the tunnel request a proxy callback is asked about.
package org.chromium.net.impl;

public class ProxyCallbackRequestImpl {
}
