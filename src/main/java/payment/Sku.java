package payment;

/**
 * One product of the pay server's list (GET /api/v1/sku/skuAll). type is the pay group the screens
 * sort by (0 WeChat, 1 Alipay, 3 coins, 5 Huawei, 7 Honor), payChannel the platform that pays it,
 * prices are in fen, and extraJson carries the display extras (showPrice, subscribePrice, coin,
 * bonusCoin, sku_badge, ...). productInfo holds the store's own product once a platform queried it.
 */
public class Sku {
    private String skuId;
    private String name;
    private int type;
    private int payChannel;
    private int payType;
    private int platform;
    private int skuType;
    private int period;
    private int index;
    private long price;
    private long originalPrice;
    private long showPrice;
    private long subscribePrice;
    private boolean trial;
    private boolean isDefault;
    private String extraJson;
    private long coin;
    private long bonusCoin;
    private transient Object productInfo;

    public String getSkuId() { return skuId; }
    public String getName() { return name; }
    public int getType() { return type; }
    public int getPayChannel() { return payChannel; }
    public int getPayType() { return payType; }
    public int getPlatform() { return platform; }
    public int getSkuType() { return skuType; }
    public int getPeriod() { return period; }
    /** The tab of the VIP screens this product shows under (0 the first, 1 the second). */
    public int getIndex() { return index; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public long getOriginalPrice() { return originalPrice; }
    public void setOriginalPrice(long originalPrice) { this.originalPrice = originalPrice; }
    public long getShowPrice() { return showPrice; }
    public long getSubscribePrice() { return subscribePrice; }
    public boolean isTrial() { return trial; }
    public boolean isDefault() { return isDefault; }
    public String getExtraJson() { return extraJson; }
    public long getCoin() { return coin; }
    public void setCoin(long coin) { this.coin = coin; }
    public long getBonusCoin() { return bonusCoin; }
    public void setBonusCoin(long bonusCoin) { this.bonusCoin = bonusCoin; }
    public Object getProductInfo() { return productInfo; }
    public void setProductInfo(Object productInfo) { this.productInfo = productInfo; }

    @Override
    public String toString() {
        return "Sku{" + skuId + ", " + name + ", type=" + type + ", payChannel=" + payChannel + ", price=" + showPrice + "}";
    }
}
