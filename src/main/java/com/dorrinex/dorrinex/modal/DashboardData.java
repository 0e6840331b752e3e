package com.dorrinex.dorrinex.modal;

/**
 * An entry of the dashboard; DashBoardFragment only keeps a list of this type.
 */
public class DashboardData {
}
