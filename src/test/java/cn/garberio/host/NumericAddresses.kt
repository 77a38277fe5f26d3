package cn.garberio.host

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import java.net.InetAddress

/**
 * Android's test whether a host is an IP address (android.net.InetAddresses.isNumericAddress), as
 * on a device: Robolectric's own answer resolves the name, so "localhost" passes for an address.
 * The OSS client goes by it: a named endpoint of the shop's own stands for the bucket's domain.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
class NumericAddresses {
    companion object {
        @Implementation
        @JvmStatic
        fun parseNumericAddressNoThrow(address: String): InetAddress? =
                if (address.contains(':') || address.matches(Regex("[0-9.]+"))) InetAddress.getByName(address) else null
    }
}
