/*
 * Read accessors shared by ActiveWifiNetworkInfo and its builder: transport and bandwidth both as
 * an enum and as the raw wire number, the frequency, and the repeated NAN channel entries by list,
 * index and count.
 */
package com.lorletix.atc;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared read view of ActiveWifiNetworkInfo and its builder.
 */
public interface ActiveWifiNetworkInfoOrBuilder extends MessageLiteOrBuilder {
    int getActiveTransportValue();

    ActiveWifiNetworkInfo.WifiTransportType getActiveTransport();

    int getBandwidthValue();

    WifiBandWidth getBandwidth();

    int getFrequency();

    List<ActiveWifiNetworkInfo.NANChannelInfo> getNanChannelInfoList();

    ActiveWifiNetworkInfo.NANChannelInfo getNanChannelInfo(int i);

    int getNanChannelInfoCount();
}
