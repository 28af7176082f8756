package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

public interface DocumentUploadListener {
    /**
     * DocumentUploader passes response.message() as errorMessage, and response may be null.
     */
    public void onUploadSuccess(UploadResponse response, String errorMessage);
    public void onUploadFailed();
}
