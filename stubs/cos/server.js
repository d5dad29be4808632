// Stand-in for Tencent Cloud COS (the object store of the attachment jobs, sys_paramValue 90100512 type 2).
// The COS client names its host <bucket>.cos.<region>.myqcloud.com and speaks plain http on port 80
// (cos_api 5.6.53); start.sh maps that host to 127.0.0.1 in the hosts file, so this server answers it.
// It stores the objects it is sent in memory, per bucket host and key: PUT, GET, HEAD, DELETE
// (the q-sign Authorization header is not checked). ETag = md5 hex of the content, as COS answers
// for a simple upload (the client compares it with its own md5). Port: COS_PORT (default 80).
'use strict';
const http = require('http');
const crypto = require('crypto');

const port = Number(process.env.COS_PORT || 80);
const objects = new Map();
let requestNo = 0;

function error(res, status, code, message, head) {
    const body = `<?xml version="1.0" encoding="UTF-8"?>\n<Error><Code>${code}</Code><Message>${message}</Message>`
        + `<RequestId>${res.getHeader('x-cos-request-id')}</RequestId></Error>`;
    res.writeHead(status, { 'Content-Type': 'application/xml', 'Content-Length': head ? 0 : Buffer.byteLength(body) });
    res.end(head ? undefined : body);
}

http.createServer((req, res) => {
    const url = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
    const bucket = url.hostname.split('.')[0];
    const key = decodeURIComponent(url.pathname.replace(/^\/+/, ''));
    const id = url.hostname + '/' + key;
    res.setHeader('x-cos-request-id', 'stand-in-' + (++requestNo));
    res.setHeader('Server', 'tencent-cos');
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        if (req.method === 'GET' && url.pathname === '/__objects') {
            // tests may read what the stand-in holds
            const list = [...objects.entries()].map(([k, o]) => ({ id: k, size: o.body.length, etag: o.etag }));
            res.writeHead(200, { 'Content-Type': 'application/json' });
            return res.end(JSON.stringify(list));
        }
        if (!key) {
            return error(res, 400, 'InvalidURI', 'no object key', req.method === 'HEAD');
        }
        const object = objects.get(id);
        switch (req.method) {
            case 'PUT': {
                const body = Buffer.concat(chunks);
                const etag = crypto.createHash('md5').update(body).digest('hex');
                objects.set(id, {
                    body, etag, bucket,
                    contentType: req.headers['content-type'] || 'application/octet-stream',
                    lastModified: new Date().toUTCString(),
                });
                res.writeHead(200, { ETag: `"${etag}"`, 'Content-Length': 0 });
                return res.end();
            }
            case 'GET':
            case 'HEAD':
                if (!object) {
                    return error(res, 404, 'NoSuchKey', 'The specified key does not exist.', req.method === 'HEAD');
                }
                res.writeHead(200, {
                    'Content-Type': object.contentType,
                    'Content-Length': object.body.length,
                    ETag: `"${object.etag}"`,
                    'Last-Modified': object.lastModified,
                });
                return res.end(req.method === 'GET' ? object.body : undefined);
            case 'DELETE':
                objects.delete(id);
                res.writeHead(204);
                return res.end();
            default:
                return error(res, 405, 'MethodNotAllowed', req.method + ' is not supported here', false);
        }
    });
}).listen(port, '127.0.0.1', () => console.log(`COS stand-in on 127.0.0.1:${port}`));
