/*
 * URL constants for the device's HTTP control interface. Each command URL is the begin prefix
 * followed by a command name. URLs ending in "&" expect the caller to append a value, such as a
 * channel, resolution, frame rate, mode or password. setPassword already contains the WPA2-PSK
 * method and AES encryption, so only the password is appended. The comments above each constant
 * give its parts, but each value is written out in full, so changing begin does not change the
 * others.
 */
package com.almetia.umlink.Common;

public interface DeviceSetting {
    /**
     * Uses the same CGI endpoint as the commands, with the command that gets the camera's play
     * info.
     */
    String UVC_Stream = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_get_cam_play_info";
    /**
     * The stream is served on a different port from the command endpoint.
     */
    String streamingURL = "http://10.10.10.254:8000/?action=stream";


    // command URL = begin + cmd
    String begin = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&";


    // getChannel=begin + "cmd_get_channel"
    String getChannel = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_get_channel";

    // setChannel= begin + "cmd_set_channel" +"&" + channel
    String setChannel = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_set_channel&";

    // setResolution= begin + "cmd_set_cam_res" +"&" + resolution
    String setResolution = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_set_cam_res&";

    // setPassword= begin + "cmd_set_security" + "&" + "method" + "&" + "Encrypt" + "&" + "password"
    // method = WPA2-PSK
    // Encrypt = AES
    String setPassword = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_set_security&WPA2-PSK&AES&";

    // getPassword=begin + "cmd_get_security"
    String getPassword = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_get_security";


    // checkMicroLinks = begin + "cmd_get_device_status"
    String checkMicroLinks = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_get_device_status";



    // deviceInformation=begin+"cmd_get_dev_status"
    String deviceInformation = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_get_dev_status";

    // SSIDName=begin+"SSIDName"
    String SSIDName = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&SSIDName";

    // factoryDefault=begin+"cmd_load_default"
    String factoryDefault = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_load_default";

    // setFps=begin+"cmd_set_cam_fps"+"&fps"
    String setFps = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_set_cam_fps&";

    // setMode=begin+"cmd_set_cam_mode"+"&mode"
    String setMode = "http://10.10.10.254/cgi-bin/WiFiDriveCtrl.cgi?MicroLinks&cmd_set_cam_mode&";
}
