package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

public interface DocumentUploadListener {
    /**
     * DocumentUploader passes response.message() as statusMessage, and response may be null.
     */
    public void onUploadSuccess(UploadResponse response, String statusMessage);
    public void onUploadFailed();
}
