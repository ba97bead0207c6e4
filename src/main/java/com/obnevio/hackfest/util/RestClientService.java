/*
 * Builds one RestClient with a fixed product-list base address at construction and keeps it for
 * the bean's lifetime.
 */
package com.obnevio.hackfest.util;

import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClient;

@Service
public class RestClientService {

    private final RestClient restClient;

    public RestClientService() {
        this.restClient = RestClient.builder().baseUrl("https://dummyjson.com/products").build();
    }

}
