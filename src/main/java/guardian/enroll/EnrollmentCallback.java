/*
 * Receives the outcome of an enrollment: either success or the failure's cause.
 */
package guardian.enroll;

public interface EnrollmentCallback {

    void onSuccess();

    void onError(Throwable throwable);

}
