package payment;

/** The pay server's settings for this app and user (GET /api/v1/sku/config). */
public class SkuConfig {
    private boolean loggedIn;
    private ContactInfo contactInfo;

    public boolean isLoggedIn() { return loggedIn; }
    public ContactInfo getContactInfo() { return contactInfo; }
}
