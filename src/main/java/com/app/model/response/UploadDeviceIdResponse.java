package com.app.model.response;

/**
 * Answer to sending the device id.
 */
public class UploadDeviceIdResponse {
}
