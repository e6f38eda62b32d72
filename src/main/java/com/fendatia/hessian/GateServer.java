/*
 * Gate server entity that turns its id, ip and port into the protobuf VGateServer message.
 */
package com.fendatia.hessian;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

import protobuf.other.VO;

/**
 * 网关服务器
 */
@Entity
public class GateServer implements Serializable {
    @Id
    private int id;
    private String ip;
    private int port;

    /**
     * A null ip would make the protobuf builder throw.
     */
    public VO.VGateServer toVGateServer() {
        return VO.VGateServer.newBuilder().setId(id).setIp(ip).setPort(port).build();
    }
}
