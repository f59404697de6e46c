package network.columba.app.rns.host;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_notification_stat = 2131165305;

        private drawable() {
        }
    }

    public static final class string {
        public static int download_failed_error = 2131690043;
        public static int download_failed_http = 2131690044;
        public static int esptool_attach_failed = 2131690052;
        public static int esptool_attaching_flash = 2131690053;
        public static int esptool_block_failed_application = 2131690054;
        public static int esptool_block_failed_boot_app0 = 2131690055;
        public static int esptool_block_failed_bootloader = 2131690056;
        public static int esptool_block_failed_console = 2131690057;
        public static int esptool_block_failed_partition_table = 2131690058;
        public static int esptool_configure_flash_failed = 2131690059;
        public static int esptool_configuring_flash = 2131690060;
        public static int esptool_detecting_chip = 2131690061;
        public static int esptool_enter_bootloader_failed = 2131690062;
        public static int esptool_entering_bootloader = 2131690063;
        public static int esptool_flash_complete = 2131690064;
        public static int esptool_flashing_application = 2131690065;
        public static int esptool_flashing_bootloader = 2131690066;
        public static int esptool_flashing_console = 2131690067;
        public static int esptool_flashing_partition_table = 2131690068;
        public static int esptool_invalid_package = 2131690069;
        public static int esptool_manual_boot_instructions = 2131690070;
        public static int esptool_progress_application = 2131690071;
        public static int esptool_progress_boot_app0 = 2131690072;
        public static int esptool_progress_bootloader = 2131690073;
        public static int esptool_progress_console = 2131690074;
        public static int esptool_progress_partition_table = 2131690075;
        public static int esptool_reboot_command_failed = 2131690076;
        public static int esptool_setting_baud = 2131690077;
        public static int esptool_start_failed_application = 2131690078;
        public static int esptool_start_failed_boot_app0 = 2131690079;
        public static int esptool_start_failed_bootloader = 2131690080;
        public static int esptool_start_failed_console = 2131690081;
        public static int esptool_start_failed_partition_table = 2131690082;
        public static int esptool_sync_failed = 2131690083;
        public static int esptool_syncing_bootloader = 2131690084;
        public static int esptool_verify_failed_application = 2131690085;
        public static int esptool_verify_failed_boot_app0 = 2131690086;
        public static int esptool_verify_failed_bootloader = 2131690087;
        public static int esptool_verify_failed_console = 2131690088;
        public static int esptool_verify_failed_partition_table = 2131690089;
        public static int flash_connect_failed = 2131690106;
        public static int flash_connecting_device = 2131690107;
        public static int flash_failed_error = 2131690108;
        public static int flash_finalizing = 2131690109;
        public static int flash_parsing_package = 2131690110;
        public static int flash_resetting_device = 2131690111;
        public static int flash_starting = 2131690112;
        public static int nordic_bootloader_not_found = 2131691251;
        public static int nordic_connect_bootloader_failed = 2131691252;
        public static int nordic_connecting_bootloader = 2131691253;
        public static int nordic_enter_dfu_failed = 2131691254;
        public static int nordic_entering_dfu = 2131691255;
        public static int nordic_firmware_data_failed = 2131691256;
        public static int nordic_flash_complete = 2131691257;
        public static int nordic_init_packet_failed = 2131691258;
        public static int nordic_invalid_package = 2131691259;
        public static int nordic_sending_firmware = 2131691260;
        public static int nordic_sending_firmware_progress = 2131691261;
        public static int nordic_sending_init = 2131691262;
        public static int nordic_start_packet_failed = 2131691263;
        public static int nordic_starting_transfer = 2131691264;
        public static int notif_channel_calls_description = 2131691278;
        public static int notif_channel_calls_name = 2131691279;
        public static int notif_channel_messages = 2131691282;
        public static int notif_channel_messages_desc = 2131691283;
        public static int notif_channel_reticulum_description = 2131691284;
        public static int notif_channel_reticulum_name = 2131691285;
        public static int notif_channel_rnode_description = 2131691286;
        public static int notif_channel_rnode_name = 2131691287;
        public static int notif_detail_initializing = 2131691288;
        public static int notif_detail_reconnecting = 2131691289;
        public static int notif_detail_rnode_battery = 2131691290;
        public static int notif_detail_rnode_disconnected = 2131691291;
        public static int notif_detail_running = 2131691292;
        public static int notif_error_foreground_not_allowed = 2131691293;
        public static int notif_foreground_title = 2131691294;
        public static int notif_generic_message = 2131691295;
        public static int notif_rnode_alert_text = 2131691301;
        public static int notif_rnode_alert_title = 2131691302;
        public static int notif_status_connected = 2131691303;
        public static int notif_status_disconnected = 2131691304;
        public static int notif_status_error = 2131691305;
        public static int notif_status_initializing = 2131691306;
        public static int notif_status_reconnecting = 2131691307;
        public static int notif_sync_downloading = 2131691308;
        public static int notif_sync_downloading_messages = 2131691309;
        public static int notif_sync_link_established = 2131691310;
        public static int notif_sync_link_establishing = 2131691311;
        public static int notif_sync_path_requested = 2131691312;
        public static int notif_sync_processing = 2131691313;
        public static int notif_sync_request_sent = 2131691314;
        public static int notif_sync_response_received = 2131691315;
        public static int notif_sync_title = 2131691316;
        public static int pyxis_device_disconnected = 2131691489;
        public static int pyxis_flash_failed = 2131691490;
        public static int pyxis_flash_failed_error = 2131691491;
        public static int pyxis_manual_boot = 2131691492;
        public static int pyxis_starting = 2131691493;
        public static int rnode_checking_firmware = 2131691608;
        public static int rnode_could_not_detect = 2131691609;
        public static int rnode_detecting = 2131691610;
        public static int rnode_detection_failed = 2131691611;
        public static int rnode_downloading_firmware = 2131691614;
        public static int rnode_downloading_progress = 2131691615;
        public static int rnode_failed_error = 2131691616;
        public static int rnode_firmware_corrupted = 2131691617;
        public static int rnode_no_firmware_found = 2131691618;
        public static int rnode_not_rnode = 2131691619;
        public static int rnode_preparing = 2131691626;
        public static int rnode_preparing_device = 2131691627;
        public static int rnode_prov_checking = 2131691628;
        public static int rnode_prov_connect_failed = 2131691629;
        public static int rnode_prov_connecting = 2131691630;
        public static int rnode_prov_failed = 2131691631;
        public static int rnode_prov_failed_error = 2131691632;
        public static int rnode_prov_hash_mismatch = 2131691633;
        public static int rnode_prov_preparing_eeprom = 2131691634;
        public static int rnode_prov_reconnect_failed = 2131691635;
        public static int rnode_prov_reconnecting = 2131691636;
        public static int rnode_prov_setting_hash = 2131691637;
        public static int rnode_prov_verifying = 2131691638;
        public static int rnode_prov_version_mismatch = 2131691639;
        public static int rnode_prov_waiting = 2131691640;
        public static int rnode_prov_waiting_reset = 2131691641;
        public static int rnode_prov_wipe_failed = 2131691642;
        public static int rnode_prov_writing = 2131691643;
        public static int rnode_release_not_found = 2131691644;
        public static int rnode_reset_instructions = 2131691645;
        public static int rnode_save_firmware_failed = 2131691646;
        public static int rnode_saving_firmware = 2131691647;
        public static int rnode_unsupported_platform = 2131691648;
        public static int rnode_verifying = 2131691669;
        public static int rnode_waiting_reboot = 2131691670;
        public static int tnc_config_failed = 2131692388;
        public static int tnc_config_failed_error = 2131692389;
        public static int tnc_configuring = 2131692390;
        public static int tnc_disable_failed = 2131692391;
        public static int tnc_disable_failed_error = 2131692392;
        public static int tnc_disabling_transport = 2131692393;

        private string() {
        }
    }
}
