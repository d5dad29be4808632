// Stand-in for the document preview server of the attachment jobs (sys_paramValue 90100512/6, SysFileUtil.getViewPath).
// POST /preview/upload takes the multipart upload (wmContent, wmSize, wmFont, convertType, file), keeps it in
// memory and answers JSON derived from it: a view URL for the converted document, the file's name, size and md5,
// the conversion type and the watermark it will carry. GET /preview/view/<id> answers the stored file with its
// watermark in a header; GET /__store/uploads lists what it was sent (without the file bytes).
// Port: PREVIEW_PORT (default 18122).
'use strict';
const http = require('http');
const crypto = require('crypto');

const port = Number(process.env.PREVIEW_PORT || 18122);
const uploads = [];
const CONVERSIONS = { 1: 'office', 5: 'image', 14: 'pdf' };

// parts of a multipart/form-data body: [{name, filename, contentType, data(Buffer)}]
function parseMultipart(body, contentType) {
    const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(contentType || '');
    if (!m) return null;
    const boundary = Buffer.from('--' + (m[1] || m[2]));
    const parts = [];
    let pos = body.indexOf(boundary);
    while (pos >= 0) {
        const start = pos + boundary.length;
        if (body.slice(start, start + 2).toString() === '--') break;
        const next = body.indexOf(boundary, start);
        if (next < 0) break;
        const part = body.slice(start + 2, next - 2); // skip CRLF after the boundary and before the next one
        const split = part.indexOf('\r\n\r\n');
        const head = part.slice(0, split).toString('utf8');
        const disposition = /content-disposition:[^\r\n]*/i.exec(head) || [''];
        const name = /\bname="([^"]*)"/i.exec(disposition[0]);
        const filename = /\bfilename="([^"]*)"/i.exec(disposition[0]);
        const type = /content-type:\s*([^\r\n]*)/i.exec(head);
        parts.push({
            name: name && name[1], filename: filename && filename[1], contentType: type && type[1],
            data: part.slice(split + 4),
        });
        pos = next;
    }
    return parts;
}

function send(res, status, answer, headers) {
    const body = typeof answer === 'string' || Buffer.isBuffer(answer) ? answer : JSON.stringify(answer);
    res.writeHead(status, Object.assign({ 'Content-Type': 'application/json; charset=utf-8' }, headers || {}));
    res.end(body);
}

http.createServer((req, res) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        const url = new URL(req.url, 'http://127.0.0.1');
        if (req.method === 'POST' && url.pathname === '/preview/upload') {
            const parts = parseMultipart(Buffer.concat(chunks), req.headers['content-type']);
            if (!parts) return send(res, 400, { code: '1', msg: 'not a multipart upload' });
            const field = n => { const p = parts.find(x => x.name === n && x.filename == null); return p ? p.data.toString('utf8') : undefined; };
            const file = parts.find(x => x.name === 'file' && x.filename != null);
            if (!file) return send(res, 200, { code: '1', msg: 'no file part' });
            const convertType = field('convertType');
            if (!CONVERSIONS[convertType]) return send(res, 200, { code: '2', msg: 'unknown convertType ' + convertType });
            const id = uploads.length + 1;
            const md5 = crypto.createHash('md5').update(file.data).digest('hex');
            const entry = {
                id, fileName: file.filename, size: file.data.length, md5, convertType,
                conversion: CONVERSIONS[convertType],
                watermark: { content: field('wmContent'), size: field('wmSize'), font: field('wmFont') },
                data: file.data,
            };
            uploads.push(entry);
            return send(res, 200, {
                code: '0', msg: 'success',
                data: {
                    id, viewUrl: `http://127.0.0.1:${port}/preview/view/${id}`, fileName: entry.fileName, size: entry.size,
                    md5, convertType, conversion: entry.conversion, watermark: entry.watermark.content,
                },
            });
        }
        const view = /^\/preview\/view\/(\d+)$/.exec(url.pathname);
        if (req.method === 'GET' && view) {
            const entry = uploads[Number(view[1]) - 1];
            if (!entry) return send(res, 404, { code: '3', msg: 'no such preview' });
            return send(res, 200, entry.data, {
                'Content-Type': 'application/octet-stream',
                'X-Watermark': encodeURIComponent(entry.watermark.content || ''),
            });
        }
        if (req.method === 'GET' && url.pathname === '/__store/uploads') {
            return send(res, 200, uploads.map(({ data, ...rest }) => rest));
        }
        send(res, 404, { code: '404', msg: 'no route ' + req.method + ' ' + url.pathname });
    });
}).listen(port, '127.0.0.1', () => console.log(`preview stand-in on 127.0.0.1:${port}`));
