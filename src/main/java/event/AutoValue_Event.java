/*
 * An immutable Event value holding a code, payload, priority and product data. Equality and
 * hashing are based on these values and work against any Event implementation. The constructor
 * requires a payload and a priority; the code and product data may be null and are compared
 * null-safely.
 */
package event;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

final class AutoValue_Event extends Event {
    private final Integer code;
    private final Object payload;
    private final Priority priority;
    private final ProductData productData;

    /**
     * Payload is checked before priority, so if both are null the exception message is "Null
     * payload". Product data is stored without a check.
     */
    AutoValue_Event(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext) {
        this.code = code;
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public ProductData getProductData() {
        return this.productData;
    }

    /**
     * Payload and priority are compared with no null checks because the constructor guarantees
     * that both are set.
     */
    public boolean equals(Object obj) {
        ProductData productData;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event that = (Event) obj;
        Integer code = this.code;
        if (code != null ? !code.equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        if (!this.payload.equals(that.getPayload()) || !this.priority.equals(that.getPriority()) || ((productData = this.productData) != null ? !productData.equals(that.getProductData()) : that.getProductData() != null)) {
            return false;
        }
        that.getEventContext();
        return true;
    }

    /**
     * Mixes the fields in the order code, payload, priority, product data, XORing each hash into
     * the running value and then multiplying by 1000003. A null code or null product data
     * contributes 0; for a null code, the first step is (0 ^ 1000003) * 1000003.
     */
    public int hashCode() {
        Integer code = this.code;
        int hashCode = ((((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return ((hashCode ^ (productData != null ? productData.hashCode() : 0)) * 1000003) ^ 0;
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + null + "}";
    }
}
